/*
 * A single static range check.
 */
package ad.sdk.internal.event;

/**
 * Maps NetworkRequest.method (1 GET, 2 POST) and bodyType (1..4) to the 0-based cases of
 * NetworkClient.buildRequest; an unknown value gives -1.
 */
public final class RequestEnumMapper {

    /**
     * E.g. 2 gives 1, while 0 or 5 give -1.
     */
    public static int resolve(int value) {
        return value >= 1 && value <= 4 ? value - 1 : -1;
    }
}
