// Stand-in for Baidu OCR's camera UI (com.baidu.ocr.ui.camera.CameraActivity): no camera device is available
// here, so it only shows its layout and returns RESULT_CANCELED when closed.
package com.vellelin.snail.willow.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.vellelin.snail.willow.databinding.BdOcrActivityCameraBinding;

/**
 * 拍照识别页（替身：不打开相机，关闭时返回 RESULT_CANCELED）
 * 调用方传入 "outputFilePath"（照片保存路径）与 "contentType"
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BdOcrActivityCameraBinding binding = BdOcrActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setResult(RESULT_CANCELED);

        // 只显示拍照页
        binding.takePictureContainer.getRoot().setVisibility(View.VISIBLE);
        binding.cropContainer.getRoot().setVisibility(View.GONE);
        binding.confirmResultContainer.getRoot().setVisibility(View.GONE);

        View.OnClickListener noCamera = v ->
                Toast.makeText(this, "当前设备没有可用的相机", Toast.LENGTH_SHORT).show();
        binding.takePictureContainer.takePhotoButton.setOnClickListener(noCamera);
        binding.takePictureContainer.albumButton.setOnClickListener(noCamera);
        binding.takePictureContainer.lightButton.setOnClickListener(noCamera);
        binding.cropContainer.cancelButton.setOnClickListener(v -> finish());
        binding.confirmResultContainer.cancelButton.setOnClickListener(v -> finish());
    }
}
