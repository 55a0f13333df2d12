/*
 * Holds shared app constants: a list of package name strings and three private date and time
 * formatters.
 */
package app.util

import java.text.SimpleDateFormat

object Constants {

    /**
     * JvmField exposes this as a static field, and the list is mutable, so any caller can change
     * its entries.
     */
    @JvmField val restrictedPackages = arrayListOf(
        "com.media2359.voiceping.store",
        "com.media2359.voiceping.internal",
        "com.media2359.voiceping.us",
        "com.media2359.voiceping.restricted",
        "com.zenretro.voiceping.certis",
        "com.zenretro.nanotalkie",
        "com.media2359.voiceping.kns",
        "com.media2359.voiceping.battery",
        "com.media2359.voiceping.eightk",
        "com.media2359.voiceping.nocamera",
        "com.media2359.voiceping.lowdata",
        "com.media2359.voiceping.staging"
        )

    /**
     * These formatters use the default locale and time zone captured at object initialization;
     * SimpleDateFormat is not thread-safe.
     */
    private val dayNameFormat = SimpleDateFormat("EEEE") // Sunday through to Saturday
    private val timeFormat = SimpleDateFormat("HH:mm")
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy")
}
