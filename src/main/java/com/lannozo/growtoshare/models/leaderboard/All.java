/*
 * Adds nothing to Friend; entries of the "all" list decode with the same keys.
 */
package com.lannozo.growtoshare.models.leaderboard;

public class All extends Friend {
}
