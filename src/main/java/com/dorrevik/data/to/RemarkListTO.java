package com.dorrevik.data.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The remarks of the saved accounts the server was asked about.
 */
public class RemarkListTO extends BaseTO {

    /**
     * Null when the reply has no "list" key. Each entry is keyed by the account's "mid".
     */
    @SerializedName("list")
    List<AccountRemarkTO> list;

    public List<AccountRemarkTO> getList() {
        return list;
    }
}
