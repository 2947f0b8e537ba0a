/*
 * Bean grouping a run's marks into three lists, each set and read as a whole; the setters keep the
 * caller's list itself, so later changes to that list show through here.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.ui.widget.mark.Mark;

import java.util.List;

/**
 * Marks of a run sorted by service: ticket, pick-up and give-back.
 */
public class MarkResult {
    /**
     * Each list is null until its setter is called.
     */
    private List<Mark> ticketMarks;
    private List<Mark> pickMarks;
    private List<Mark> giveMarks;

    public List<Mark> getTicketMarks() {
        return ticketMarks;
    }

    public void setTicketMarks(List<Mark> ticketMarks) {
        this.ticketMarks = ticketMarks;
    }

    public List<Mark> getPickMarks() {
        return pickMarks;
    }

    public void setPickMarks(List<Mark> pickMarks) {
        this.pickMarks = pickMarks;
    }

    public List<Mark> getGiveMarks() {
        return giveMarks;
    }

    public void setGiveMarks(List<Mark> giveMarks) {
        this.giveMarks = giveMarks;
    }
}
