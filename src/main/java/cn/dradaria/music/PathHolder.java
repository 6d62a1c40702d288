/*
 * Holds a name and path pair, with a reference to the path selection activity.
 */
package cn.dradaria.music;

class PathHolder
{
  String name;
  String path;
  final SelectPathActivity activity;

  PathHolder(SelectPathActivity activity)
  {
    this.activity = activity;
  }
}
