package cn.dradaria.music.picker;

class PendingPlayTask implements Runnable {
    final PendingPlay pendingPlay;
    
    PendingPlayTask(PendingPlay pp){
        this.pendingPlay = pp;
    }

    @Override
    public void run() {
        long id = MediaUtil.getFileId(pendingPlay.owner.fragment.getActivity().getApplicationContext(), pendingPlay.path);
        if(id != -1){
            pendingPlay.owner.fragment.finishWithCut(id, pendingPlay.extra);
        }
    }
}
