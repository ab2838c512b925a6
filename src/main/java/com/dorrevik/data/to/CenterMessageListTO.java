package com.dorrevik.data.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The message center's categories, each with its count of new messages.
 */
public class CenterMessageListTO extends BaseTO {

    /**
     * Null when the reply has no "list" key.
     */
    @SerializedName("list")
    List<CenterMessageTO> list;

    public List<CenterMessageTO> getList() {
        return list;
    }
}
