package com.unity3d.player;

/**
 * Stand-in for Unity's UnityPlayer (not the engine): prints each message that the plug-in sends
 * to the game, one line each.
 */
public class UnityPlayer {
    /**
     * This only prints, whereas Unity calls the named method on the named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
