// Stand-in for promptlibrary (me.leefeng.promptlibrary), written from this app's calls.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
