/*
 * Wraps an Intent so it can be posted as an event; the reference is stored as given.
 */
package com.talrolio.owner.user.eventbus;

import android.content.Intent;

public class PhotoEvent {
    Intent data;
    public PhotoEvent(Intent data){
        this.data = data;
    }
    public Intent getData(){
        return data;
    }
}
