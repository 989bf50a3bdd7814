/* Stand-in for the JD address selector (chihane.jdaddressselector, a customised fork), which no registry serves: written from the app's calls. */
package chihane.jdaddressselector.model;

/** A city of a province. */
public class City {
    public int id;
    public String name;

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
