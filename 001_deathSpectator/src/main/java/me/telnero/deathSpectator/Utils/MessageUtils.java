package me.telnero.deathSpectator.Utils;

public class MessageUtils {

    // '&' colour codes to the server's '§' codes
    public static String getColoredMessage(String message) {
        // "&a" becomes "§a"; only 0-9, a-f, k-o and r in either case are converted, others stay.
        return message.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }
}
