/*
 * Holds the property ids that DataBinderMapper.convertBrIdToString turns back into names.
 */
package me.renratia.s1next;

/**
 * Ids of the bindable properties: 0 stands for every property, the others are the ones the app
 * notifies one by one.
 */
public class BR {
    public static final int _all = 0;
    public static final int pageNumber = 23;
    public static final int inputKey = 24;
}
