/*
 * Runnable that looks up the MediaStore id for a pending path and, only when a row exists, passes
 * that id and the title to the fragment's finishWithCut.
 */
package cn.dradaria.music.picker;

class PendingPlayTask implements Runnable {
    final PendingPlay pendingPlay;
    
    PendingPlayTask(PendingPlay pp){
        this.pendingPlay = pp;
    }

    @Override
    public void run() {
        long id = MediaUtil.getFileId(pendingPlay.host.fragment.getActivity().getApplicationContext(), pendingPlay.path);
        if(id != -1){
            pendingPlay.host.fragment.finishWithCut(id, pendingPlay.title);
        }
    }
}
