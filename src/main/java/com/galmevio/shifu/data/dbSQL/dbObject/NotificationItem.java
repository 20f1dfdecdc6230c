package com.galmevio.shifu.data.dbSQL.dbObject;

/**
 * One stored push message (table notification).
 */
public class NotificationItem
{
    private final String title;
    private final String body;
    private final long time;

    public NotificationItem(String title, String body, long time)
    {
        this.title = title;
        this.body = body;
        this.time = time;
    }

    public String getTitle()
    {
        return title;
    }

    public String getBody()
    {
        return body;
    }

    /**
     * When the message was received, in milliseconds.
     */
    public long getTime()
    {
        return time;
    }
}
