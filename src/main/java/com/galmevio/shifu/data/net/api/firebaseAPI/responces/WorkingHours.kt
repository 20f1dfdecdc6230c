/*
 * Holds one day's opening hours as "HH:mm" text and parses begin and end into [hour, minute]
 * arrays, falling back to 10:00 and 22:00 when the text is malformed.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

class WorkingHours {

    var dayNumber: Int = 0
    var begin: String = "10:00"
    var end: String = "22:00"

    fun getBeginHourAndMinute(): Array<Int> {
        val beginHour = begin.split(":")
        var hour = 10
        var minute = 0
        // For example, "9:xx" gives [9, 0], because each part falls back on its own.
        if (beginHour.size == 2) {
            hour = beginHour[0].toIntOrNull() ?: 10
            minute = beginHour[1].toIntOrNull() ?: 0
        }
        return arrayOf(hour, minute)
    }

    fun getEndHourAndMinute(): Array<Int> {
        val beginHour = end.split(":")
        var hour = 22
        var minute = 0
        if (beginHour.size == 2) {
            hour = beginHour[0].toIntOrNull() ?: 22
            minute = beginHour[1].toIntOrNull() ?: 0
        }
        return arrayOf(hour, minute)
    }
}
