/*
 * Immutable editor change naming a page by its int number; equality, hash and toString all use
 * that one field.
 */
package app.editor;


public final class OnPage implements EditorChange {
    public final int page;

    public OnPage(int page) {
        this.page = page;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPage)) {
            return false;
        }
        OnPage onPage = (OnPage) obj;
        return this.page == onPage.page;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so OnPage(3) hashes to 3.
        return Integer.hashCode(this.page);
    }

    public String toString() {
        return new StringBuilder("OnPage(page=").append(this.page).append(')').toString();
    }
}
