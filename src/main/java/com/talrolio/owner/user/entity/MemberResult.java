/*
 * Member profile response: the Result fields plus a Member read, under default naming, from the
 * resultData key.
 */
package com.talrolio.owner.user.entity;

import com.talrolio.owner.common.entity.Result;

public class MemberResult extends Result {

    private Member resultData;

    public Member getResultData() {
        return resultData;
    }

    public void setResultData(Member resultData) {
        this.resultData = resultData;
    }

}
