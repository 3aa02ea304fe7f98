package app.common.command.util;

/**
 * Commands are named by the simple names of their request classes, such as "GuardOn".
 */
public class CommandNames {

    public static boolean matches(String command, Class<?> requestClass) {
        return requestClass.getSimpleName().equals(command);
    }
}
