package cn.dradaria.music;

import java.util.Random;

class NonRepeatRandom
{
  private int lastIndex;
  private Random random = new Random();

  // Returns a random value below bound that differs from the previous one when bound > 1.
  public int nextInt(int bound)
  {
    int next;
    do
      next = this.random.nextInt(bound);
    while ((next == this.lastIndex) && (bound > 1));
    // lastIndex starts at 0, so the first call with bound > 1 never returns 0.
    this.lastIndex = next;
    return next;
  }
}
