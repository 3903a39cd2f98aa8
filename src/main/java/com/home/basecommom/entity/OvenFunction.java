/*
 * Holds one oven function entry: its id, the function and device numbers it links, a sort
 * position, and a display name and icon text. Code can fill every field through the full
 * constructor, or start from the empty one and use the setters. The getters and setters only read
 * and write the fields and check nothing.
 */
package com.home.basecommom.entity;

/**
 * @ClassName OvenFunction
 * @Description 烤箱功能
 */
public class OvenFunction {
    /**
     * Boxed, so it stays null after the no-argument constructor, while the int fields start at 0.
     */
    private Long id;
    private int function_id;
    private int device_id;
    private int sort;
    private String name;
    private String icon;

    public OvenFunction(Long id, int function_id, int device_id, int sort, String name, String icon) {
        this.id = id;
        this.function_id = function_id;
        this.device_id = device_id;
        this.sort = sort;
        this.name = name;
        this.icon = icon;
    }

    public OvenFunction() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getFunction_id() {
        return function_id;
    }

    public void setFunction_id(int function_id) {
        this.function_id = function_id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
