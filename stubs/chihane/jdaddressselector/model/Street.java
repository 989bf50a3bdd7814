/* Stand-in for the JD address selector (chihane.jdaddressselector, a customised fork), which no registry serves: written from the app's calls. */
package chihane.jdaddressselector.model;

/** A street (town) of a county. */
public class Street {
    public int id;
    public String name;

    public Street(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
