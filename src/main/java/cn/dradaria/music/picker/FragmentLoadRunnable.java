/*
 * Forwards each run to the fragment's updatePlayProgress, so that call can be posted or scheduled
 * as a Runnable.
 */
package cn.dradaria.music.picker;

class FragmentLoadRunnable implements Runnable {

    final MusicPickerFragment fragment;

    FragmentLoadRunnable(MusicPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updatePlayProgress();
    }

}
