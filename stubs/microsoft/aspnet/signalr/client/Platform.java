package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

/**
 * Stand-in for the classic ASP.NET SignalR Java client (see hubs/HubConnection). The stand-in
 * talks plain HTTP itself, so the platform component is only kept.
 */
public class Platform {

    private static AndroidPlatformComponent component;

    public static void loadPlatformComponent(AndroidPlatformComponent platformComponent) {
        component = platformComponent;
    }
}
