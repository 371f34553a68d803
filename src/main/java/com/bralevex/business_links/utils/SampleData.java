/*
 * Static arrays of fixed strings: a list of person names and a list of relative posting-time
 * labels.
 */
package com.bralevex.business_links.utils;

public class SampleData {
    /**
     * The entries are not unique, since one name appears twice, so the array cannot be read as a
     * set of distinct values.
     */
    public static final String[] names = new String[]{"Alia", "Atika", "Aron", "Arti", "Kalpana", "Parwati",
            "Rahul", "Abid", "Angelina", "Aqib", "Amina", "Salman", "Varun", "Jamal", "Arti", "Uday", "Karan", "Tony",
            "Abbot", "Abbotsen", "Abbotson", "Abbotsun", "Abbott", "Abbottson", "Abby", "Abbye", "Abdel", "Abdella",
            "Abdu", "Abdul", "Abdulla", "Abe", "Abebi", "Abel", "Abelard", "Abell", "Abercromby", "Abernathy",
            "Abernon", "Abert", "Abeu", "Abey", "Abie", "Abigael", "Abigail", "Abigale", "Abijah", "Abisha", "Abisia",
            "Abixah", "Abner", "Aborn", "Abott", "Abra", "Abraham", "Abrahams", "Abrahamsen", "Abrahan", "Abram",
            "Abramo", "Abrams", "Abramson", "Abran", "Abroms", "Absa", "Absalom", "Abshier", "Acacia", "Acalia",
            "Accalia", "Ace", "Acey", "Acherman", "Achilles", "Achorn", "Acie", "Acima", "Acker", "Ackerley", "Ackerman",
            "Baalbeer", "Baalman", "Bab", "Babara", "Babb", "Babbette", "Babbie", "Baby", "Babcock", "Babette", "Babita",
            "Babs", "Kamal", "Bharti", "Bach", "Bachman"};
    /**
     * Five relative-time labels, ordered from "Today" to "Month ago" except that "Just now" sits
     * third.
     */
    public static final String[] posted = new String[]{"Today", "Yesterday", "Just now", "Week ago", "Month ago"};
}
