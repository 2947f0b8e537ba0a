package com.caltevan.ticket.data;

/**
 * Event names sent to MobclickAgent.
 */
public class Count {
    /**
     * Holds the ticket-detail event ids as string constants, each value spelled the same as its
     * field name; changing a value changes the id that is sent, while renaming the field alone
     * does not.
     */
    public static final String Count_Ticket_Details_Money = "Count_Ticket_Details_Money";
    public static final String Count_Ticket_Details_Bounce_Ticket = "Count_Ticket_Details_Bounce_Ticket";
    public static final String Count_Ticket_Details_Checked_Feed = "Count_Ticket_Details_Checked_Feed";
    public static final String Count_Ticket_Details_Feed = "Count_Ticket_Details_Feed";
    public static final String Count_Ticket_Details_Invalid = "Count_Ticket_Details_Invalid";
    public static final String Count_Ticket_Details_Insurance = "Count_Ticket_Details_Insurance";
}
