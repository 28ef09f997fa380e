// Stand-in for the game's ResourceLocation.
package net.minecraft.util;

public class ResourceLocation {
    private final String location;

    /**
     * Keeps case, while the game's version lowercases domain and path.
     */
    public ResourceLocation(String domain, String path) {
        this.location = domain + ":" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && other.toString().equals(location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return location;
    }
}
