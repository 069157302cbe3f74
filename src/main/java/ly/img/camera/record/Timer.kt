package ly.img.camera.record

// The camera's recording timer under the name that the timer menu gives it (Xe.o_2 is the same class).
typealias Timer = recording.RecordingMode
