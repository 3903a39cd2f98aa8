/*
 * Read-only holder of one warranty card picture; nothing here sets the fields, so they are filled
 * when a reply is deserialised.
 */
package com.home.ihomepro.entity;

/**
 * A warranty card picture stored for the member: its id, used to delete it, and its image URL.
 */
public class WarrantyCardData {
    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
