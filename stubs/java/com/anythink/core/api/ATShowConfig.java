// Stand-in for TopOn's ATShowConfig (com.anythink.core.api).
package com.anythink.core.api;

public class ATShowConfig {
    public static class Builder {
        /**
         * Unlike the real builder, the scenario id is dropped.
         */
        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
