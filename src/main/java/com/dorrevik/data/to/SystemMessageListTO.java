package com.dorrevik.data.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of one category's system messages: the message center's list reply.
 */
public class SystemMessageListTO extends BaseTO {

    /**
     * Null when the reply has no "items" key.
     */
    @SerializedName("items")
    List<SystemMessageTO> items;

    public List<SystemMessageTO> getItems() {
        return items;
    }
}
