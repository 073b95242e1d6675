package origins.goose.client;

import origins.goose.Origin;

/**
 * The client's own record of its origin, set when it chooses one on the selection screen.
 */
public class OriginClientData {
    private static Origin clientOrigin = null;

    public static Origin getClientOrigin() { return clientOrigin; }

    public static void setClientOrigin(Origin origin) { clientOrigin = origin; }
}
