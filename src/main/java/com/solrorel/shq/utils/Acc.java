/*
 * Motion detector fed through a SensorListener: each accelerometer event is reduced to its vector
 * magnitude, and DetectorNewStep runs a peak/valley detector over successive magnitudes.
 * DetectorPeak tracks rising runs and records the latest peak and valley. A peak is counted when
 * it comes at least 250 ms after the last accepted one and its peak-to-valley swing reaches
 * ThreadValue. The threshold adapts through Peak_Valley_Thread, which averages recent swings into
 * fixed bands; after four counted peaks is_Acc becomes true.
 */
package com.solrorel.shq.utils;

import android.hardware.Sensor;
import android.hardware.SensorListener;

public  class Acc  implements SensorListener
{
    private float gravityNew=0;
    private float gravityOld=0;
    private long timeOfThisPeak =0;
    private long timeOfLastPeak=0;
    private long timeOfNow=0;
    private float peakOfWave=0;
    private  float valleyOfWave=0;
    /**
     * Current swing threshold. It starts at 2 and is replaced by banded averages from
     * Peak_Valley_Thread.
     */
    private float ThreadValue=2;
    private  final  float initialValue=(float)1.3;
    // 极值判定门限
    private boolean lastStatus=false;; // 上次的状态
    private boolean isDirectionUp=false; // 是否上升的标志位
    private int continueUpCount=0; // 持续上升次数
    private int continueUpFormerCount=0; // 上一点的持续上升次数，为了记录波峰的上升次数
    public boolean is_Acc=false;
    private  int tempCount=0;
    private final  int valueNum=4;
    /**
     * Holds the last valueNum (4) swing amplitudes used to derive the threshold.
     */
    private  float[] tempValue=new float[valueNum];
    private  int CountValue=0; // 当期计数值
    public boolean IsRun=false;
    public Acc(){
    }
    @Override
    public void onAccuracyChanged(int sensor, int accuracy) {
    }

    @Override
    public  void onSensorChanged(int sensorID, float[] values) {
        // 调用检测步子函数
        IsRun=true;
        // 获取加速度传感器的三轴加速度
        if (sensorID == Sensor.TYPE_ACCELEROMETER) {
            // The magnitude ignores direction; a device at rest reads about 9.8 because of
            // gravity.
            gravityNew=(float)Math.sqrt(values[0]*values[0]+values[1]*values[1]+values[2]*values[2]);
            DetectorNewStep(gravityNew);
        }
    }

    /*
      * 监测步子并开始计步
      * 算法为检测极大值和极小值,检测步子比较精确,记步比较稳定
      * 1.传入sersor中的数据
      * 2.如果检测到了波峰,录峰值和时间计为步子
     */

    public void DetectorNewStep(float gravityNew) {
        // The first sample only seeds gravityOld, since detecting a peak needs a previous value.
        if (gravityOld == 0) {
            gravityOld = gravityNew;
        } else {
            if (DetectorPeak(gravityNew, gravityOld)) {
                timeOfLastPeak = timeOfThisPeak;
                timeOfNow = System.currentTimeMillis();
                // Counting needs both a gap of at least 250 ms since the last accepted peak and a
                // swing of at least ThreadValue. For example, peak 13 and valley 10 give 3, which
                // passes the initial threshold of 2.
                if (timeOfNow - timeOfLastPeak >= 250
                        && (peakOfWave - valleyOfWave >= ThreadValue)) {
                    timeOfThisPeak = timeOfNow;
                    // A gap of more than 40000 ms restarts the count at zero instead of
                    // incrementing it.
                    if (timeOfNow-timeOfLastPeak>40000){
                        CountValue=0;
                    }else {
                        CountValue++;
                    }
                    if (CountValue >=4){
                        is_Acc=true;
                    }
                }
                // Separately, any swing of at least initialValue (1.3) feeds the threshold
                // history, even when it was below ThreadValue and not counted.
                if (timeOfNow - timeOfLastPeak >= 250
                        && (peakOfWave - valleyOfWave >= initialValue)) {
                    timeOfThisPeak = timeOfNow;
                    //检测到有效波峰
                    ThreadValue=Peak_Valley_Thread(peakOfWave-valleyOfWave);
                }
            }
        }
        gravityOld = gravityNew;
    }
    public boolean DetectorPeak(float newValue, float oldValue) {
        lastStatus = isDirectionUp;
        if (newValue >= oldValue) {
            isDirectionUp = true;
            continueUpCount++;
        } else {
            continueUpFormerCount = continueUpCount;
            continueUpCount = 0;
            isDirectionUp = false;
        }
        // A peak is a switch from rising to falling where the rise lasted at least four samples or
        // the top value lies in 20..40. Example: 9.8, 10, 11, 12, 13, 11 gives four rises, so 13
        // becomes peakOfWave.
        if (!isDirectionUp && lastStatus
                && (continueUpFormerCount >= 4 || (oldValue >= 20 && oldValue<=40))) {
            peakOfWave = oldValue;
            return true;
        } else if (!lastStatus && isDirectionUp) {
            valleyOfWave = oldValue;
            return false;
        } else {
            return false;
        }
    }
    /*
    * 阈值的计算
    * 1.通过峰谷值的大小动态获取阈值
    * 2.阈值的作用是过滤掉幅度不够的波
    * */
    public float Peak_Valley_Thread(float value){
        float  TempThread =ThreadValue;
        // Until four swings are collected, the threshold is returned unchanged. After that, it
        // returns the banded average of the four stored swings before sliding the new one in, so
        // the newest swing only affects the next call.
        if (tempCount < valueNum){
            tempValue[tempCount]=value;
            tempCount++;
        }else {
            TempThread=averageValue(tempValue,valueNum);
            for (int i=1;i<valueNum;i++){
                tempValue[i-1]=tempValue[i];
            }
            tempValue[valueNum-1]=value;
        }
        return  TempThread;
    }
    /*阈值的更新
    * 1.取最近几次峰谷值的平均值
    * 2.按平均值所在的区间设置对应的阈值
    * 3.如果大于一定值，直接设置最大值
    * */
    public  float averageValue(float value[],int n){
        float ave=0;
        for (int i=0;i<n;i++){
            ave+=value[i];
        }
        ave=ave/valueNum;
        // The mean maps to fixed bands: 8 or more gives 4.3, 7..8 gives 3.3, 4..7 gives 2.3, 3..4
        // gives 2.0, and below 3 gives 1.3. For example, swings 5, 6, 4 and 5 average 5 and yield
        // 2.3.
        if (ave>=8){
            ave=(float)4.3;
        }
        else if (ave>=7&&ave<8)  {
            ave=(float)3.3;
        }else if (ave>=4&&ave<7){
            ave=(float)2.3;
        }
        else if (ave>=3 && ave<4)
        {
            ave=(float)2.0;
        }else {
            ave=(float)1.3;
        }
        return  ave;
    }
}
