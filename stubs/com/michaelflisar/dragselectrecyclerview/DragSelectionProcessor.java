// Stand-in for DragSelectRecyclerView (com.michaelflisar.dragselectrecyclerview): turns a drag
// selection into selection changes on the caller's ISelectionHandler. Only Mode.Simple is used:
// the start row is selected, rows dragged over are selected, rows dragged back over are unselected.
package com.michaelflisar.dragselectrecyclerview;

import java.util.Set;

public class DragSelectionProcessor implements DragSelectTouchListener.OnAdvancedDragSelectListener {

    public enum Mode {
        Simple
    }

    public interface ISelectionHandler {
        Set<Integer> getSelection();

        boolean isSelected(int index);

        void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart);
    }

    private final ISelectionHandler selectionHandler;
    private Mode mode = Mode.Simple;

    public DragSelectionProcessor(ISelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    public DragSelectionProcessor withMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void onSelectionStarted(int start) {
        selectionHandler.updateSelection(start, start, true, true);
    }

    @Override
    public void onSelectChange(int start, int end, boolean isSelected) {
        selectionHandler.updateSelection(start, end, isSelected, false);
    }

    @Override
    public void onSelectionFinished(int end) {
    }
}
