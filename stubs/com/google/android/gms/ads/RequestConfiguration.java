// Stands in for the ads SDK's request configuration: keeps the age-based settings the app gives it.
package com.google.android.gms.ads;

public final class RequestConfiguration {

    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;

    private RequestConfiguration(Builder builder) {
        tagForChildDirectedTreatment = builder.childDirected;
        tagForUnderAgeOfConsent = builder.underAge;
        maxAdContentRating = builder.rating;
    }

    public static final class Builder {
        private int childDirected = -1;
        private int underAge = -1;
        private String rating;

        /**
         * Takes any int. The SDK's builder ignores tag values other than -1, 0 and 1 for both
         * tags.
         */
        public Builder setTagForChildDirectedTreatment(int tag) {
            childDirected = tag;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            underAge = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String maxRating) {
            rating = maxRating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
