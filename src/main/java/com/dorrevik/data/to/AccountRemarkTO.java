package com.dorrevik.data.to;

import com.google.gson.annotations.SerializedName;

/**
 * The remark the player wrote for one of their accounts.
 */
public class AccountRemarkTO {

    /**
     * The JSON key is "mid". This is not a BaseTO, so it carries no status.
     */
    @SerializedName("mid")
    long uid;

    @SerializedName("remark")
    String remark;

    public long getUid() {
        return uid;
    }

    public String getRemark() {
        return remark;
    }
}
