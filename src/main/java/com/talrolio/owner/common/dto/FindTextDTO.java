/*
 * Holds one int text_type under the JSON key text_type. It implements Serializable without a
 * serialVersionUID, so the JVM derives one from the class shape.
 */
package com.talrolio.owner.common.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FindTextDTO implements Serializable{

    @SerializedName("text_type")
    private int text_type;

    public int getText_type() {
        return text_type;
    }

    public void setText_type(int text_type) {
        this.text_type = text_type;
    }

    /**
     * Prints the value without quotes, e.g. FindTextDTO{text_type=2} when text_type is 2.
     */
    @Override
    public String toString() {
        return "FindTextDTO{" +
                "text_type=" + text_type +
                '}';
    }
    
}
