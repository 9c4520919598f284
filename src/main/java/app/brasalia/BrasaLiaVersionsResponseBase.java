/*
 * Holds the version list behind BrasaLiaVersionsResponse, rejecting null at construction and
 * deriving hashCode and toString from the list alone.
 */
package app.brasalia;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Equality and hashing use only the version list, so any BrasaLiaVersionsResponse with an equal
 * list compares equal.
 */
public abstract class BrasaLiaVersionsResponseBase extends BrasaLiaVersionsResponse {

    private final List<String> availableVersions;

    BrasaLiaVersionsResponseBase(List<String> availableVersions) {
        if (availableVersions == null) {
            // Also reached when the Gson adapter reads JSON with no non-null availableVersions
            // value.
            throw new NullPointerException("Null availableVersions");
        } else {
            // The list is stored as passed, not copied, so changes made through the caller's
            // reference show up here.
            this.availableVersions = availableVersions;
        }
    }

    @Override
    @NonNull
    public List<String> getAvailableVersions() {
        return this.availableVersions;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BrasaLiaVersionsResponse) {
            return this.availableVersions.equals(((BrasaLiaVersionsResponse) o).getAvailableVersions());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: an empty list hashes to 1, giving 1 ^ 1000003 = 1000002.
        return this.availableVersions.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BrasaLiaVersionsResponse{" + "availableVersions=" + this.availableVersions + "}";
    }
}
