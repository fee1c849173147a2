package unnamed;

import android.content.Context;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.LifecycleCameraRepository;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * The entrypoint for binding use cases to camera lifecycles.
 *
 * <p>This is a singleton that can be retrieved with
 * {@link #getInstance(Context)}. Once retrieved,
 * {@link #bindToLifecycle(LifecycleHost, CameraSelector, UseCase...)} will be used
 * to attach use cases to the lifecycle.
 */
public final class CameraXManager  {
    /**
     * The singleton instance.
     */
    public static final CameraXManager INSTANCE = new CameraXManager();
    /**
     * Null until getInstance's future has completed; binding and camera queries dereference it.
     */
    public CameraXRuntime config;
    public final LifecycleCameraRepository lifecycleCameraRepository = new LifecycleCameraRepository();

    /**
     * Returns the singleton instance once the camera runtime for the given context is available.
     *
     * @return A future containing the singleton of {@link CameraXManager}.
     */
    public static ListenableFuture<CameraXManager> getInstance(Context context) {
        // Each call re-applies the runtime to the shared INSTANCE, on the main thread, when the
        // runtime future completes.
        CorePreconditions.checkNotNull(context);
        return Futures.transform(
                CameraXRuntime.getInstance(context),
                instanceProducerFunction -> {
                    INSTANCE.setConfig(instanceProducerFunction);
                    return INSTANCE;
                }, CameraExecutors.mainThreadExecutor());
    }

    /**
     * Binds the collection of {@link UseCase} to a {@link LifecycleHost} without a view port.
     *
     * @param owner             The lifecycle that will control the use case.
     * @param cameraSelector    The primary camera selection criteria to use for binding to a lifecycle.
     * @param useCases          The use cases to bind to a lifecycle.
     * @return The {@link Camera} instance which is determined by the camera selection criteria and
     * the currently attached use cases.
     */
    public Camera bindToLifecycle(
            LifecycleHost owner, CameraSelector cameraSelector, UseCase... useCases) {
        // Same as the viewport overload, with a null viewport.
        return bindToLifecycle(owner, cameraSelector, null, useCases);
    }

    /**
     * Binds the collection of {@link UseCase} to a {@link LifecycleHost}.
     *
     * <p>The camera selection criteria of each use case are added to the given selector.
     *
     * @param owner             The lifecycle that will control the use case.
     * @param cameraSelector    The camera selection criteria to use for binding to a lifecycle.
     * @param viewPort          The viewport which represents the visible camera sensor rect.
     * @param useCases          The use cases to bind to a lifecycle.
     * @throws IllegalStateException If a use case is already bound to a different lifecycle camera.
     * @return The {@link Camera} instance which is determined by the camera selection criteria and
     * the currently attached use cases.
     */
    public Camera bindToLifecycle(
            LifecycleHost owner,
            CameraSelector cameraSelector,
            ViewPort viewPort,
            UseCase... useCases) {
        // Main thread only. Cameras come from the caller's selector plus every use case's own
        // camera filters.
        ThreadChecker.checkMainThread();
        CameraSelector.Builder builder =
                CameraSelector.Builder.fromSelector(cameraSelector);
        for (UseCase useCase : useCases) {
            CameraSelector useCaseSelector =
                    useCase.getCurrentConfig().getCameraSelector(null);
            if (useCaseSelector != null) {
                for (CameraFilter filter : useCaseSelector.getCameraFilterSet()) {
                    builder.addCameraFilter(filter);
                }
            }
        }
        LinkedHashSet<CameraInternal> cameras =
                builder.build().filter(config.getCameraFactoryProvider().getCameraFactory());
        // The key comes from the resolved camera set. The same owner with a different selection
        // therefore maps to a different LifecycleCamera.
        CompositeCameraConfig.Key cameraKey = CompositeCameraConfig.of(cameras);
        LifecycleCamera lifecycleCamera =
                this.lifecycleCameraRepository.getLifecycleCamera(owner, cameraKey);

        // Check for previously registered LifecycleCameras
        Collection<LifecycleCamera> registeredLifecycleCameras =
                this.lifecycleCameraRepository.getLifecycleCameras();
        // A use case bound to this same LifecycleCamera passes. One bound to any other throws
        // before anything is created or bound.
        for (UseCase useCase : useCases) {
            for (LifecycleCamera registeredCamera : registeredLifecycleCameras) {
                if (registeredCamera.isBound(useCase)
                        && registeredCamera != lifecycleCamera) {
                    throw new IllegalStateException(
                            String.format(
                                    "Use case %s already bound to a different lifecycle.", useCase));
                }
            }
        }

        // Create the LifecycleCamera if a previous one did not exist
        if (lifecycleCamera == null) {
            // Created even with no use cases, so an empty call still registers and returns a
            // camera for the owner.
            lifecycleCamera =
                    this.lifecycleCameraRepository.createLifecycleCamera(
                            owner,
                            new CompositeCameraConfig(
                                    cameras,
                                    config.getCameraDeviceSurfaceManager(),
                                    config.getUseCaseConfigFactory()));
        }

        // With no use cases, nothing is bound.
        if (useCases.length == 0) {
            return lifecycleCamera;
        }

        this.lifecycleCameraRepository.bindToLifecycleCamera(
                lifecycleCamera, viewPort, Arrays.asList(useCases));

        return lifecycleCamera;
    }

    /**
     * Checks whether the provided camera selector can select a camera.
     *
     * @param cameraSelector selector for choosing available cameras.
     * @return true if the cameraSelector is able to select a camera, otherwise false.
     */
    public boolean hasCamera(CameraSelector cameraSelector)
            throws CameraSelectorException {
        // Ensure all cameraSelectors can be resolved
        try {
            // Only IllegalArgumentException maps to false; any other exception from select
            // propagates.
            cameraSelector.select(config.getCameraFactoryProvider().getCameraFactory());
        } catch (IllegalArgumentException e) {
            return false;
        }

        return true;
    }

    /**
     * Unbinds all specified use cases from the lifecycle provider.
     *
     * @param useCases The set of use cases to remove.
     */
    public void unbind(UseCase... useCases) {
        // Main thread only; all listed use cases go to the repository in one call.
        ThreadChecker.checkMainThread();
        lifecycleCameraRepository.unbind(Arrays.asList(useCases));
    }

    /**
     * Returns true if the {@link UseCase} is bound to a lifecycle camera.
     */
    public boolean isBound(UseCase useCase) {
        // True if any lifecycle camera has it bound, whatever its owner.
        Collection<LifecycleCamera> lifecycleCameras = lifecycleCameraRepository.getLifecycleCameras();
        for (LifecycleCamera lifecycleCamera : lifecycleCameras) {
            if (lifecycleCamera.isBound(useCase)) {
                return true;
            }
        }
        return false;
    }

    public final void setConfig(CameraXRuntime config) {
        this.config = config;
    }
}
