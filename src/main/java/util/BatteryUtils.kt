package util

/**
 * Both arguments pass through unchanged; a null status gives the not-charging text.
 */
object BatteryUtils {
    /** The notification's text for a status: the same mapping as MessageUtils.getStatusMessage. */
    fun getStatusText(short: Boolean, status: Int?) = MessageUtils.getStatusMessage(short, status)
}
