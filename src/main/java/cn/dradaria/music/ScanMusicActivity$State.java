package cn.dradaria.music;

/**
 * Phases of the scan screen. The activity starts in IDLE.
 */
enum ScanMusicActivity$State
{
    IDLE, SCANNING, COMPLETE;
    // 空闲 扫描中 扫描完成
    
    private ScanMusicActivity$State() {
        
    }
}
