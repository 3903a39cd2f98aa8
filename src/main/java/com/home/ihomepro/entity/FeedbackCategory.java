/*
 * Read-only holder for one feedback category's id and name.
 */
package com.home.ihomepro.entity;

/**
 * A feedback category from app/getFeedbackCategorys: its id is sent as the feedback's category,
 * its name is shown on the chip.
 */
public class FeedbackCategory {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
