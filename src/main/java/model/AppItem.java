package model;

/**
 * One app of a list: the name its grid cell shows and the link a tap opens.
 */
public class AppItem {
    public final String name;
    public final String link;

    /**
     * There is no null check here. A null link fails only when tapped, in Uri.parse.
     */
    public AppItem(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
