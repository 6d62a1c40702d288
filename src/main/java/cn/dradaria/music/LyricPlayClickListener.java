/*
 * Tapping the lyric page switches the hosting MediaPlaybackActivityJoygorNew to tab 0; when the
 * fragment is detached, getActivity() is null and the tap is ignored.
 */
package cn.dradaria.music;

import android.view.View;

class LyricPlayClickListener
  implements View.OnClickListener
{
  final MusicCurrentLyricFragment fragment;
  
  LyricPlayClickListener(MusicCurrentLyricFragment paramMusicCurrentLyricFragment)
  {
    this.fragment = paramMusicCurrentLyricFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (this.fragment.getActivity() != null) {
      ((MediaPlaybackActivityJoygorNew)this.fragment.getActivity()).setFragmentTab(0);
    }
  }
}
