package com.dorrevik.data.to;

import com.google.gson.annotations.SerializedName;

/**
 * The closed-beta notice of a login reply: the account may play only with a beta code.
 */
public class CloseTestTO {

    /**
     * Not a BaseTO, so it holds no status code, only the notice text and its two links.
     */
    @SerializedName("title")
    String title;

    @SerializedName("message")
    String message;

    @SerializedName("detail_url")
    String detailUrl;

    @SerializedName("learn_more_url")
    String learnMoreUrl;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getLearnMoreUrl() {
        return learnMoreUrl;
    }
}
