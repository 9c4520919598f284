/*
 * Base type for navigation events, each described by a previous, current and successor page plus
 * an identifier and its IdentifierType. Both constructors store the fields first and then call the
 * abstract notifyEventHappen, so each subclass announces itself as it is created. equals and
 * hashCode compare all five fields, treating nulls as equal to nulls. Every method first passes
 * its call to the Robust PatchProxy.
 */
package com.ctrip.ibu.test.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class Event {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Wraps a flag string; two instances are equal when their flags are equal or both null, and
     * hashCode follows the flag so equal types hash alike.
     */
    public static class IdentifierType {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String flag;

        public IdentifierType(String flag) {
            this.flag = flag;
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ o }, this, changeQuickRedirect, false,18814, new Class[]{Object.class});
            if(proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            IdentifierType that = (IdentifierType) o;

            // getClass is compared above, so an IdentifierType never equals an instance of a
            // subclass even when the flags match.
            return flag != null ? flag.equals(that.flag) : that.flag == null;

        }

        @Override
        public int hashCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,18815, new Class[]{});
            if(proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            return flag != null ? flag.hashCode() : 0;
        }
    }

    public String prePage;

    public String currentPage;

    public String successorPage;

    public String identifier;

    public IdentifierType type;

    /**
     * Fields are assigned before notifyEventHappen so the subclass sees them filled in; subclass
     * constructor bodies, though, have not run yet at that point. prePage stays null here.
     */
    public Event(String currentPage, String successorPage, String identifier, IdentifierType type) {
        this.currentPage = currentPage;
        this.successorPage = successorPage;
        this.identifier = identifier;
        this.type = type;

        //广播事件发生
        notifyEventHappen();
    }

    public Event(String prePage, String currentPage, String successorPage, String identifier, IdentifierType type) {
        this.prePage = prePage;
        this.currentPage = currentPage;
        this.successorPage = successorPage;
        this.identifier = identifier;
        this.type = type;

        //广播事件发生
        notifyEventHappen();
    }

    /**
     * Called from both constructors; each subclass chooses which TransformPool method, if any,
     * receives this event.
     */
    public abstract void notifyEventHappen();

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ o }, this, changeQuickRedirect, false,18811, new Class[]{Object.class});
        if(proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Event event = (Event) o;

        // Each field is compared null-safely, and the getClass check above means a JumpEvent and a
        // BackEvent with identical fields are still unequal.
        if (prePage != null ? !prePage.equals(event.prePage) : event.prePage != null) return false;
        if (currentPage != null ? !currentPage.equals(event.currentPage) : event.currentPage != null)
            return false;
        if (successorPage != null ? !successorPage.equals(event.successorPage) : event.successorPage != null)
            return false;
        if (identifier != null ? !identifier.equals(event.identifier) : event.identifier != null)
            return false;
        return type != null ? type.equals(event.type) : event.type == null;

    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,18812, new Class[]{});
        if(proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Standard 31-multiplier fold with 0 for nulls: if only type is set, with flag "x", the
        // result is "x".hashCode(), which is 120.
        int result = (prePage != null ? prePage.hashCode() : 0);
        result = 31 * result + (currentPage != null ? currentPage.hashCode() : 0);
        result = 31 * result + (successorPage != null ? successorPage.hashCode() : 0);
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,18813, new Class[0]);
        if(proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // type is printed through Object.toString, because IdentifierType does not override it, so
        // the flag text does not appear.
        return "Event{" +
                "prePage='" + prePage + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", successorPage='" + successorPage + '\'' +
                ", identifier='" + identifier + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
