/*
 * Two global mutable switches, both false until some code sets them.
 */
package app.task.api;

public class TaskFlags {
    public static boolean sdkEnabled = false;
    public static boolean debugMode = false;
}
