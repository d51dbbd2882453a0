/*
 * Keeps three static lists of UserProfile objects and three static strings that callers anywhere
 * in the process read and write directly. Each add method walks the given list and appends a user
 * to its own target list only when the user is neither hidden nor read and no entry with the same
 * user id is already there. Repeated calls with overlapping lists therefore never create
 * duplicates by id. The three methods differ only in which list they check and fill.
 */
package com.brasanix.lib.android.ui.activity.collect;

import com.brasanix.android.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds three shared user lists and three shared strings. The add methods
 * skip users that are hidden, read or already in the target list.
 */
public final class ItemCollector {
                /**
                 * Shared and mutable; nothing here ever clears these lists, so entries stay until
                 * some caller removes them.
                 */
                public static List<UserProfile> primaryItems = new ArrayList<UserProfile>();
                public static List<UserProfile> secondaryItems = new ArrayList<UserProfile>();
                public static List<UserProfile> tertiaryItems = new ArrayList<UserProfile>();

    public static String textOne = "";
    public static String textTwo = "";
    public static String textThree = "";

    /**
     * Duplicates are found by a linear scan of primaryItems for each candidate, comparing
     * getUserId with ==. Each accepted user is appended before the next candidate is checked, so
     * duplicates inside the input are dropped too: input ids 7, 7, 9, all visible and unread,
     * added to an empty list leave ids 7 and 9. A null items list throws NullPointerException at
     * the loop.
     */
    public static void addPrimary(List<UserProfile> items) {
        for (UserProfile user : items)
        {
            if (!user.isHidden())
            {
                if (!user.isRead())
                {
                    int id = user.getUserId();
                    boolean found = false;

                    for (UserProfile tempUser : primaryItems)
                    {
                        if (tempUser.getUserId() == id)
                        {
                            found = true;
                            break;
                        }
                    }

                    if (!found)
                    {
                        ItemCollector.primaryItems.add(user);
                    }
            }
        }
    }
    }

    /**
     * Same filtering as addPrimary, checked against and appended to secondaryItems.
     */
    public static void addSecondary(List<UserProfile> items) {
        for (UserProfile user : items)
        {
            if (!user.isHidden())
        {
            if (!user.isRead())
            {
                int id = user.getUserId();
                boolean found = false;

                for (UserProfile tempUser : secondaryItems)
                {
                    if (tempUser.getUserId() == id)
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    ItemCollector.secondaryItems.add(user);
                }
            }
            }
        }
    }

    /**
     * Same filtering as addPrimary, checked against and appended to tertiaryItems.
     */
    public static void addTertiary(List<UserProfile> items) {
        for (UserProfile user : items)
        {
            if (!user.isHidden())
        {
            if (!user.isRead())
            {
                int id = user.getUserId();
                boolean found = false;

                for (UserProfile tempUser : tertiaryItems)
                {
                    if (tempUser.getUserId() == id)
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    ItemCollector.tertiaryItems.add(user);
                }
            }
            }
        }
    }
}
