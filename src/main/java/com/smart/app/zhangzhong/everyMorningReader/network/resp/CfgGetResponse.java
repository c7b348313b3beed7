/*
 * Gson model of the app config: Gson fills each Cfg field from the JSON key in its SerializedName,
 * and the getters return the values as stored. Keys absent from the JSON leave their fields null.
 * The float ball manager passes the balls list to BallManager.prepare.
 */
package com.smart.app.zhangzhong.everyMorningReader.network.resp;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ball.BallItem;

/**
 * The app config; see base.ConfigHelper for where it comes from.
 */
public class CfgGetResponse {
    @Keep
    public static class Cfg {
        @SerializedName("feedbackUrl")
        private String feedbackUrl;
        @SerializedName("qq")
        private String qq;
        @SerializedName("qqKey")
        private String qqKey;
        @SerializedName("wxCorpId")
        private String wxCorpId;
        @SerializedName("wxCustomerServiceUrl")
        private String wxCustomerServiceUrl;
        /** Null when the config does not say. */
        @SerializedName("pushHidden")
        private Boolean pushHidden;
        /**
         * Null when the config has no balls key, so a reader must handle null as well as an empty
         * list.
         */
        @SerializedName("balls")
        private List<BallItem> balls;

        public String getFeedbackUrl() {
            return feedbackUrl;
        }

        public String getQq() {
            return qq;
        }

        public String getQqKey() {
            return qqKey;
        }

        public String getWxCorpId() {
            return wxCorpId;
        }

        public String getWxCustomerServiceUrl() {
            return wxCustomerServiceUrl;
        }

        public Boolean getPushHidden() {
            return pushHidden;
        }

        public List<BallItem> getBalls() {
            return balls;
        }
    }
}
