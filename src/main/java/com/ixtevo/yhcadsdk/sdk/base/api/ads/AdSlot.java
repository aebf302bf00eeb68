/*
 * Describes one ad request: a slot id and a price floor, fixed at build time because both fields
 * are final. If the setters are skipped, the id is null and the floor is 0.
 */
package com.ixtevo.yhcadsdk.sdk.base.api.ads;

public class AdSlot {
    private final String adSlotId;

    private final long priceFloor;

    private AdSlot(final Builder builder) {
        adSlotId = builder.adSlotId;
        priceFloor = builder.priceFloor;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public long getPriceFloor() {
        return priceFloor;
    }

    /**
     * Setters return the same builder so calls can be chained before build.
     */
    public static class Builder {

        private String adSlotId;

        private long priceFloor;

        public Builder setAdSlotId(final String adSlotId) {
            this.adSlotId = adSlotId;
            return this;
        }

        public Builder setPriceFloor(final long priceFloor) {
            this.priceFloor = priceFloor;
            return this;
        }


        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
