// Stand-in for the CC component bus (com.billy.cc): a component, addressed by its name, that
// answers calls. onCall returns true when it will send the result later, false when it has sent it.
package com.billy.cc.core.component;

public interface IComponent {
    String getName();

    boolean onCall(CC cc);
}
