package microsoft.aspnet.signalr.client;

/**
 * Stand-in for the classic ASP.NET SignalR Java client, which no registry serves (see hubs/HubConnection).
 */
public enum ConnectionState {
    Connecting,
    Connected,
    Disconnected
}
