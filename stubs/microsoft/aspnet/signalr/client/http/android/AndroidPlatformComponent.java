package microsoft.aspnet.signalr.client.http.android;

/**
 * Stand-in for the classic ASP.NET SignalR Java client's Android platform component (see
 * hubs/HubConnection); it carries nothing.
 */
public class AndroidPlatformComponent {
}
